package com.raizlabs.android.dbflow.structure;

/**
 * Stand-in for DBFlow's BaseModel (com.raizlabs.android.dbflow.structure), which the registry does not
 * serve: only its Action, the kind of change NotifyDistributor reports.
 */
public class BaseModel {

    /**
     * DBFlow's Action also has CHANGE, which this stub lacks.
     */
    public enum Action {
        SAVE,
        INSERT,
        UPDATE,
        DELETE
    }
}
