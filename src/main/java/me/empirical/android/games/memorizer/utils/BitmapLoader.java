package me.empirical.android.games.memorizer.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Is used to rescale bitmaps.
 */
public final class BitmapLoader {
    private static BitmapFactory.Options options;

    // The options for loading the bitmap
    static {
        options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
    }

    /**
     * Loads a scaled bitmap with the given specifications from the given Activity instance.
     * @param faceId The face id of the resource that should be loaded.
     * @param desiredWidth The desired width of the face.
     * @param desiredHeight The desired height of the face.
     * @param activity The activity where the bitmap should be loaded from.
     * @return The bitmap with the given specifications.
     */
    public static Bitmap loadScaledBitmap(Integer faceId, int desiredWidth, int desiredHeight, Activity activity) {
        // Load the bitmap from the activity
        Bitmap sourceBitmap = BitmapFactory.decodeResource(activity.getResources(), faceId, options);

        int sizeX = sourceBitmap.getWidth();
        int sizeY = sourceBitmap.getHeight();

        // Determine how much to scale: the larger ratio is used, so the image
        // covers the whole desired area.
        float widthScaleRatio = (float) desiredWidth / sizeX;
        float heightScaleRatio = (float) desiredHeight / sizeY;

        Bitmap scaledBitmap = sourceBitmap;

        // Check, if the scale ratio is > 1.
        if (widthScaleRatio > 1 || heightScaleRatio > 1) {
            float scaleRatioToUse;

            if (widthScaleRatio > heightScaleRatio) {
                scaleRatioToUse = widthScaleRatio;
            } else {
                scaleRatioToUse = heightScaleRatio;
            }

            // If we are here, we need to upscale the image to fit the given over-sized space!
            scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap,
                    (int) (sizeX * scaleRatioToUse) + 1,
                    (int) (sizeY * scaleRatioToUse) + 1, false);
        }

        // Cut the desired size from the top left corner.
        Bitmap croppedBitmap = Bitmap.createBitmap(
                scaledBitmap,
                0, 0,
                desiredWidth,
                desiredHeight);

        return croppedBitmap;
    }
}
