/*
 * Maps each PlayerStatus.Action, by ordinal, to a case number for switches: PLAY 1, CONTINUE 2,
 * STOP 3, PAUSE 4. Any action not listed maps to 0.
 */
package app.player;

public final class PlayStateMap {
    public static final int[] $SwitchMap$app$player$PlayerStatus$Action = new int[PlayerStatus.Action.values().length];

    static {
        $SwitchMap$app$player$PlayerStatus$Action[PlayerStatus.Action.PLAY.ordinal()] = 1;
        $SwitchMap$app$player$PlayerStatus$Action[PlayerStatus.Action.CONTINUE.ordinal()] = 2;
        $SwitchMap$app$player$PlayerStatus$Action[PlayerStatus.Action.STOP.ordinal()] = 3;
        $SwitchMap$app$player$PlayerStatus$Action[PlayerStatus.Action.PAUSE.ordinal()] = 4;
    }
}
