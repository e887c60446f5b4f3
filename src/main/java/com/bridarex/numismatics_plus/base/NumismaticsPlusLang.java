/*
 * Builds translated text components under the numismatics_plus namespace, passing any format
 * arguments through to the key.
 */
package com.bridarex.numismatics_plus.base;

import net.createmod.catnip.lang.LangBuilder;

public class NumismaticsPlusLang {
    public static LangBuilder translate(String key, Object... args) {
        return new LangBuilder("numismatics_plus")
                .translate(key, args);
    }
}
