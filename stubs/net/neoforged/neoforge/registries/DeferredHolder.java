// Stand-in for NeoForge's registry holder: get() fails until RegisterEvent fills it.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    T value;

    public T get() { return Objects.requireNonNull(value); }
}
