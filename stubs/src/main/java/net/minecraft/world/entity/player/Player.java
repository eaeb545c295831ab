// Stand-in for the host (Minecraft): the player, with what is in its hands and the messages it was shown.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    public final ItemStack[] hands = new ItemStack[InteractionHand.values().length];
    public final List<String> messages = new ArrayList<>();
    public boolean sneaking;

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public boolean m_6144_() {
        return sneaking;
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message.text());
        System.out.println(message.text());
    }
}
