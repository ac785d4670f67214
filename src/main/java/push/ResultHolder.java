/*
 * Keeps the outcome of an Ably call, which is its result or its ErrorInfo.
 */
package push;

import io.ably.lib.types.ErrorInfo;

public class ResultHolder {
   public Object result;
   public ErrorInfo error;
}
