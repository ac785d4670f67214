/*
 * A callback that receives an activity's result as a plain Object.
 */
package activityresult;

public interface ResultCallback {
   void onActivityResult(Object result);
}
