package predicates;

/**
 * Which ID3 frames are decoded.
 */
public interface FramePredicate {
   boolean evaluate(String frameId);
}
