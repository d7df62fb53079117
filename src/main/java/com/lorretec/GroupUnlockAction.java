package com.lorretec;

/** What a right password unlocks: a group of the owner's live list, and the channel to play. */
public final class GroupUnlockAction {
    public final Object owner;
    public final int groupIndex;
    public final int channelIndex;

    /**
     * The indexes are stored unchecked, and the owner decides which group and channel they point
     * into.
     */
    public GroupUnlockAction(Object owner, int groupIndex, int channelIndex) {
        this.owner = owner;
        this.groupIndex = groupIndex;
        this.channelIndex = channelIndex;
    }
}
