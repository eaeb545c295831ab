// Stand-in for the host (Forge): the loader, which finds each mod by its mods.toml on the class path and starts it.
package net.minecraftforge.fml.javafmlmod;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public static void load() throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<IEventBus> modBuses = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) {
                FileSystems.newFileSystem(uri, Map.of());
            }
            Path modsToml = Path.of(uri);
            List<Class<?>> classes = new ArrayList<>();
            Path root = modsToml.getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace('/', '.');
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
            String section = "";
            for (String line : Files.readAllLines(modsToml)) {
                line = line.trim();
                if (line.startsWith("[")) {
                    section = line;
                } else if (section.equals("[[mods]]") && line.matches("modId\\s*=\\s*\".*\"")) {
                    // The modId is found with a line pattern, not a TOML parser, so a modId in
                    // single quotes or followed by a comment on its line is missed; Forge reads
                    // mods.toml as full TOML.
                    modBuses.add(construct(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')), classes));
                }
            }
        }
        // The mods' suppliers need the block first: blocks, then items, then block entity types.
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES)) {
            // Only these three registries get a RegisterEvent here, so entries a mod defers for
            // any other registry, such as particle types, are never filled; Forge posts one for
            // every registry.
            modBuses.forEach(bus -> bus.post(new RegisterEvent(registry)));
        }
        modBuses.forEach(bus -> bus.post(new FMLCommonSetupEvent()));
    }

    private static IEventBus construct(String modId, List<Class<?>> classes) throws ReflectiveOperationException {
        IEventBus modEventBus = new IEventBus();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modEventBus);
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for the modId " + modId));
        modClass.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD) {
                modEventBus.register(c);
            }
        }
        return modEventBus;
    }
}
