// Bridge: kotlin.NoWhenBranchMatchedException under the name the decompiled code uses.
package errors;

import kotlin.NoWhenBranchMatchedException;

public class NoWhenBranchException extends NoWhenBranchMatchedException {
}
