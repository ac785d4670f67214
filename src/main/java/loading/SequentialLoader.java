package loading;

/**
 * A loader that asks its callback when it wants to continue loading.
 */
public interface SequentialLoader {
}
