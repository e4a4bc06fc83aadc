package g.main;

/**
 * Stand-in: the real class belongs to a part of the SDK that is not in this repository. It is told
 * that a user signed in when a non-empty unique id is set; here it does nothing.
 */
public class ayk {
    public static void IX() {
    }
}
