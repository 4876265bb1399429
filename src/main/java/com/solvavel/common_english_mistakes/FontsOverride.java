/*
 * Replaces a platform default typeface with a font loaded from the app's assets by writing private
 * static fields of Typeface through reflection. setDefaultFont loads the asset and hands it to
 * replaceFont, which picks a strategy by API level. Above 23 it rebuilds the system font map with
 * the new face under "sans-serif"; otherwise it overwrites the static Typeface field whose name is
 * passed in. Failures of the two caught reflection kinds are printed and ignored, leaving fonts
 * unchanged. Static fields are per process, so only this app is affected.
 */
package com.solvavel.common_english_mistakes;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class FontsOverride {
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        final Typeface regular =  Typeface.createFromAsset(context.getAssets(), fontAssetName);
        System.out.println("replace font");
        replaceFont(staticTypefaceFieldName, regular);
    }

    /**
     * On the API 24+ path the field-name argument is ignored, and only the "sans-serif" family is
     * replaced.
     */
    protected static void replaceFont(String staticTypefaceFieldName, final Typeface newTypeface) {
        System.out.println("API : " + Integer.valueOf(android.os.Build.VERSION.SDK));
        // Build.VERSION.SDK is the API level as a string, so it is parsed first. "23" takes the
        // field path and "24" the map path. putIfAbsent below is a Java 8 Map default method that
        // Android provides only from API 24, which this check also covers.
        if(Integer.valueOf(Build.VERSION.SDK) > 23)
        {
            // Newer APIs resolve fonts through the system font map instead of static fields
            try
            {
                System.out.println("API : try1");
                Map<String, Typeface> newMap = new HashMap<String, Typeface>();
                // The new map replaces only this entry; every other family in the previous system
                // map is kept.
                newMap.put("sans-serif", newTypeface);
                final Field staticField;
                staticField = Typeface.class
                        .getDeclaredField("sSystemFontMap");
                staticField.setAccessible(true);
                // get(null) reads the static map, so no Typeface instance is needed.
                for (Map.Entry<String, Typeface> family : ((Map<String, Typeface>) staticField.get(null)).entrySet()) {
                    newMap.putIfAbsent(family.getKey(), family.getValue());
                }
                staticField.set(null, newMap);
            }
            catch (NoSuchFieldException e)
            {
                System.out.println("API : catch1");
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
        else {
            try
            {
                System.out.println("API : try2");

                // The name must match a static Typeface field, such as DEFAULT, or a
                // NoSuchFieldException is caught below.
                final Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
                staticField.setAccessible(true);
                staticField.set(null, newTypeface);
                System.out.print("try..........................");
            }
            catch (NoSuchFieldException e)
            {
                System.out.print("catch.........................." + e);
                System.out.println("API : catch2");
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
    }
}
