package unnamed;

/**
 * Position of the chosen frame; every entry point of the frame screens resets it to 0.
 */
public class FrameSelection {
    /**
     * Static, so it is shared by every screen and lost when the process ends.
     */
    public static int index;
}
