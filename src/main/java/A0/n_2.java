// Bridge: coil.request.Options under the name the decompiled code uses (type only).
package A0;

public class n_2 {
}
