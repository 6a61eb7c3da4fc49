/*
 * Blurs a bitmap on the device with RenderScript's intrinsic blur and returns the blurred bitmap,
 * or null if the static context in Main is unset or any step throws.
 */
package com.evravo.graphics;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.evravo.fs5pk.Main;

public class BlurBitmap {

    public static Bitmap getBlur(Bitmap source, float blurAmount) {
        RenderScript renderScript = null;
        ScriptIntrinsicBlur intrinsicBlur = null;
        Allocation inAlloc = null, outAlloc = null;
        try {
            // No RenderScript context can be created without the application context, so null is
            // returned before any work.
            if (Main.ApplicationContext == null) {
                return null;
            }

            source = Bitmap.createScaledBitmap(source, source.getWidth(), source.getHeight(), false);
            Bitmap output = Bitmap.createBitmap(source);
            renderScript = RenderScript.create(Main.ApplicationContext);
            intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            inAlloc = Allocation.createFromBitmap(renderScript, source);
            outAlloc = Allocation.createFromBitmap(renderScript, output);
            // The intrinsic accepts radii above 0 up to 25; a value outside that range throws, is
            // caught below, and gives null.
            intrinsicBlur.setRadius(blurAmount);
            intrinsicBlur.setInput(inAlloc);
            intrinsicBlur.forEach(outAlloc);
            // forEach writes only into the allocation, so its pixels must be copied back into the
            // bitmap.
            outAlloc.copyTo(output);

            return output;
        } catch (NoSuchMethodError ex) {
            return null;
        } catch (NoClassDefFoundError ex) {
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            // Whatever was made for this call is released, on success and on failure.
            if (inAlloc != null) inAlloc.destroy();
            if (outAlloc != null) outAlloc.destroy();
            if (intrinsicBlur != null) intrinsicBlur.destroy();
            if (renderScript != null) renderScript.destroy();
        }
    }

}
