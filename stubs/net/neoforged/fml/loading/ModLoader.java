// Stand-in for NeoForge's mod loading on a client, handed the mod's classes instead of scanning.
package net.neoforged.fml.loading;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Comparator;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    public static ModContainer load(Class<?>... classes) throws ReflectiveOperationException {
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        // The common mod classes first, then the client-only ones.
        Arrays.sort(classes, Comparator.comparing(c -> c.getAnnotation(Mod.class).dist().length == 1));
        for (Class<?> modClass : classes) {
            Constructor<?> constructor = modClass.getConstructors()[0];
            // Every parameter that is not an IEventBus gets the container, unlike NeoForge, which
            // can also pass a Dist.
            constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(t -> t == IEventBus.class ? modBus : container).toArray());
        }
        for (Class<?> modClass : classes) {
            // The annotation's sides are not checked, unlike NeoForge.
            if (modClass.isAnnotationPresent(EventBusSubscriber.class)) modBus.register(modClass);
        }
        modBus.post(new RegisterEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterMenuScreensEvent());
        return container;
    }
}
