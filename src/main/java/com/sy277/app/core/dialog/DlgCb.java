package com.sy277.app.core.dialog;

/**
 * The action a dialog's main button runs before the dialog closes.
 */
public interface DlgCb {
    /**
     * Takes no arguments; whatever the action needs comes from its implementer.
     */
    void doIt();
}
