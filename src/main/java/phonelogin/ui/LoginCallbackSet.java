/*
 * Groups three mutable handler fields, all null until they are set.
 */
package phonelogin.ui;

public final class LoginCallbackSet {
   public OneKeyLoginCoroutine successHandler;
   public OneKeyLoginResultHandler cancelHandler;
   public ShowPriceCallback errorHandler;
}
