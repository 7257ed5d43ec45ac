// Bridge: coil.request.Options (type only).
package A0;

public class n_2 {
}
