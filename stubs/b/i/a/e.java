package b.i.a;

/**
 * Stand-in for a support library type that CommonHelper only prints.
 */
public class e {
}
