package http;

public class HeaderList {
   // Names and values by turns
   public final String[] namesAndValues;

   public HeaderList(String[] namesAndValues) {
      this.namesAndValues = namesAndValues;
   }
}
