package com.sy277.app.core.data.model.transfer;

/**
 * The row of a transfer game's list that tells how many transfers the user has applied for.
 */
public class TransferCountVo {
    private int transferCount;

    /**
     * Made on the client, not parsed; with no setter, the count is fixed once built.
     */
    public TransferCountVo(int transferCount) {
        this.transferCount = transferCount;
    }

    public int getTransferCount() {
        return transferCount;
    }
}
