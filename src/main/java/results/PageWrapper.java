package results;

import io.ably.lib.types.BasePaginatedResult;

/**
 * A page of results as its receiver reads it.
 */
public class PageWrapper {
   public final Object[] items;
   public final boolean hasNext;

   public PageWrapper(BasePaginatedResult page) {
      this.items = page.items();
      this.hasNext = page.hasNext();
   }
}
