package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The 19 colour filters of the filter screen, one per list position. Each sets a
 * ColorMatrixColorFilter on the ImageView, replacing the previous one, so filters do not stack and
 * the bitmap itself is untouched; a capture of the view draws the filtered picture.
 */
public class ImageFilters {

    /**
     * A new filter object each call. Setting it replaces any earlier filter on the view.
     */
    private static void apply(ImageView imageView, ColorMatrix matrix) {
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private static void apply(ImageView imageView, float[] matrix) {
        // Rows give R, G, B and A. Each row has four multipliers over R, G, B, A plus an offset in
        // 0-255 units, and every result is clamped to 0-255. The last row of each matrix leaves
        // alpha as it is.
        apply(imageView, new ColorMatrix(matrix));
    }

    private static ColorMatrix saturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        // 0 gives grey, 1 leaves the colours as they are, and values above 1 strengthen them.
        matrix.setSaturation(saturation);
        return matrix;
    }

    /** Grayscale. */
    public static void applyFirstFilter(ImageView imageView) {
        apply(imageView, saturation(0f));
    }

    /** Sepia. */
    public static void applySecondFilter(ImageView imageView) {
        // Row sums are 1.351, 1.203 and 0.937, so white becomes about 345, 307 and 239, clipped to
        // 255, 255 and 239.
        apply(imageView, new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Negative. */
    public static void applyThirdFilter(ImageView imageView) {
        // For example, red 200 becomes -200 + 255 = 55.
        apply(imageView, new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
    }

    /** Vivid: doubled saturation. */
    public static void applyFourthFilter(ImageView imageView) {
        apply(imageView, saturation(2f));
    }

    /** Muted: saturation 0.4. */
    public static void applyFifthFilter(ImageView imageView) {
        apply(imageView, saturation(0.4f));
    }

    /** Warm: more red, less blue. */
    public static void applySixthFilter(ImageView imageView) {
        // Red 200 becomes 200 * 1.2 + 10 = 250; red 220 would reach 274 and clip at 255.
        apply(imageView, new float[]{
                1.2f, 0, 0, 0, 10,
                0, 1.05f, 0, 0, 0,
                0, 0, 0.8f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Cool: less red, more blue. */
    public static void applySeventhFilter(ImageView imageView) {
        apply(imageView, new float[]{
                0.8f, 0, 0, 0, 0,
                0, 1.05f, 0, 0, 0,
                0, 0, 1.2f, 0, 10,
                0, 0, 0, 1, 0});
    }

    /** Brighter by 40. */
    public static void applyEighthFilter(ImageView imageView) {
        // 100 becomes 140; 230 would reach 270 and clip at 255.
        apply(imageView, new float[]{
                1, 0, 0, 0, 40,
                0, 1, 0, 0, 40,
                0, 0, 1, 0, 40,
                0, 0, 0, 1, 0});
    }

    /** Darker: every channel at 70%. */
    public static void applyNinthFilter(ImageView imageView) {
        apply(imageView, new float[]{
                0.7f, 0, 0, 0, 0,
                0, 0.7f, 0, 0, 0,
                0, 0, 0.7f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** High contrast around mid grey. */
    public static void applyTenthFilter(ImageView imageView) {
        // 128 stays 128, 100 becomes 86 and 200 becomes 236, so values spread away from the
        // middle.
        apply(imageView, new float[]{
                1.5f, 0, 0, 0, -64,
                0, 1.5f, 0, 0, -64,
                0, 0, 1.5f, 0, -64,
                0, 0, 0, 1, 0});
    }

    /** Faded: low contrast, lifted blacks. */
    public static void applyEleventhFilter(ImageView imageView) {
        // 0 becomes 50 and 255 becomes 228.5, so blacks lift and whites dim.
        apply(imageView, new float[]{
                0.7f, 0, 0, 0, 50,
                0, 0.7f, 0, 0, 50,
                0, 0, 0.7f, 0, 50,
                0, 0, 0, 1, 0});
    }

    /** Vintage: yellowed and softened. */
    public static void applyTwelfthFilter(ImageView imageView) {
        apply(imageView, new float[]{
                0.6f, 0.3f, 0.1f, 0, 20,
                0.2f, 0.7f, 0.1f, 0, 10,
                0.2f, 0.1f, 0.5f, 0, -10,
                0, 0, 0, 1, 0});
    }

    /** Red tint. */
    public static void applyThirteenthFilter(ImageView imageView) {
        // Red 200 becomes 260 and clips at 255.
        apply(imageView, new float[]{
                1, 0, 0, 0, 60,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Green tint. */
    public static void applyFourteenthFilter(ImageView imageView) {
        apply(imageView, new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 60,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Blue tint. */
    public static void applyFifteenthFilter(ImageView imageView) {
        apply(imageView, new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 60,
                0, 0, 0, 1, 0});
    }

    /** Purple tint: red and blue raised. */
    public static void applySixteenthFilter(ImageView imageView) {
        apply(imageView, new float[]{
                1, 0, 0, 0, 40,
                0, 0.9f, 0, 0, 0,
                0, 0, 1, 0, 50,
                0, 0, 0, 1, 0});
    }

    /** Hard black and white: grey at high contrast. */
    public static void applySeventeenthFilter(ImageView imageView) {
        // The weights sum to 2.14, so a grey of 60 becomes almost 0 and one of 180 becomes 257,
        // clipped to 255.
        apply(imageView, new float[]{
                0.64f, 1.26f, 0.24f, 0, -128,
                0.64f, 1.26f, 0.24f, 0, -128,
                0.64f, 1.26f, 0.24f, 0, -128,
                0, 0, 0, 1, 0});
    }

    /** Polaroid. */
    public static void applyEighteenthFilter(ImageView imageView) {
        // Row sums are 1.314, 1.134 and 1.451, so a grey lightens and shifts toward blue.
        apply(imageView, new float[]{
                1.438f, -0.062f, -0.062f, 0, 0,
                -0.122f, 1.378f, -0.122f, 0, 0,
                -0.016f, -0.016f, 1.483f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Channel swap: red and blue exchanged. */
    public static void applyNineteenthFilter(ImageView imageView) {
        apply(imageView, new float[]{
                0, 0, 1, 0, 0,
                0, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0});
    }
}
