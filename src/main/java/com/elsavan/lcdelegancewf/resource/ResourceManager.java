package com.elsavan.lcdelegancewf.resource;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.EnumMap;
import java.util.Map;

/**
 * Loads the face's shared resources once
 */
public class ResourceManager {

    /**
     * Fonts shipped in the assets
     */
    public enum Font {
        FONT_FILE("fonts/DejaVuSansMono.ttf");

        private final String path;

        Font(String path) {
            this.path = path;
        }
    }

    private static final Map<Font, Typeface> typefaces = new EnumMap<>(Font.class);

    /**
     * Gets a font, loading it from the assets the first time it is asked for
     *
     * @param resources Resources holding the assets
     * @param font      Font to get
     * @return the font's typeface
     */
    public static Typeface getTypeFace(Resources resources, Font font) {
        Typeface typeface = typefaces.get(font);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(resources.getAssets(), font.path);
            typefaces.put(font, typeface);
        }
        return typeface;
    }
}
