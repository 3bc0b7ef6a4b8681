package com.nornelix.model;

/**
 * The doctor's role: 1 全科 (GP), 2 专科 (specialist).
 */
public class Role {
    private int role;

    /**
     * The default 0, when never set, is neither of the two roles.
     */
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
