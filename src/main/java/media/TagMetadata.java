package media;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The decoded frames of an ID3 tag by frame id: text frames as String, others as their bytes.
 */
public class TagMetadata {
   public final Map<String, Object> frames = new LinkedHashMap<>();
}
