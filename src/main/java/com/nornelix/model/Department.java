package com.nornelix.model;

/**
 * A hospital department, shown by name in a picker and sent by id.
 */
public class Department {
    /**
     * The id is what gets sent. The name is only shown in the picker.
     */
    private String departmentId;
    private String name;

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
