package widget.pulltoload;

/**
 * Direction of the last scroll step, from the change of the first visible position.
 */
public enum ScrollDirection {
    SAME, UP, DOWN
}
