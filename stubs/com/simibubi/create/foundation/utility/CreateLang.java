// Stand-in for Create's text builder, under the create namespace.
package com.simibubi.create.foundation.utility;

import net.createmod.catnip.lang.LangBuilder;

public class CreateLang {
    public static LangBuilder translate(String key, Object... args) { return new LangBuilder("create").translate(key, args); }
}
