/*
 * Value type for a session command; two commands are equal when their code and action match.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

/** A session command; custom ones have code 0 and are told apart by action. */
public final class CustomCommand {
    public final int code;
    public final String action;
    public final Bundle extras;

    public CustomCommand(String action, Bundle extras) {
        this.code = 0;
        this.action = action;
        this.extras = extras;
    }

    /**
     * extras are left out of equals and hashCode, so two commands with the same action but
     * different extras are equal and hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof CustomCommand && code == ((CustomCommand) obj).code
                && Objects.equals(action, ((CustomCommand) obj).action);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, action);
    }
}
