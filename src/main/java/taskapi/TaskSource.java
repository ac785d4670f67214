/*
 * A one-shot completion holder: setting a result or an exception a second time throws
 * IllegalStateException.
 */
package taskapi;

/**
 * Completed once, with a result or an exception.
 */
public class TaskSource {
   public boolean complete;
   public Object result;
   public Exception exception;

   public void setResult(Object result) {
      // finish runs first, so a second completion throws before it can overwrite the first value.
      finish();
      this.result = result;
   }

   public void setException(Exception exception) {
      finish();
      this.exception = exception;
   }

   void finish() {
      if (complete) {
         throw new IllegalStateException("Task is already complete");
      }
      complete = true;
   }
}
