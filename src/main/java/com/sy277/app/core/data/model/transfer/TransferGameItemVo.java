package com.sy277.app.core.data.model.transfer;

import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.game.GameInfoVo;

import java.util.List;

/**
 * One transfer game: the game, how many transfers the user has applied for, and the rewards that
 * can be applied for with transfer points.
 */
public class TransferGameItemVo extends BaseVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * transfer_reward lists the game's rewards whether or not the user can apply for them now;
     * rewark_able tells which.
     */
    public static class DataBean {
        private GameInfoVo gameinfo;
        private int transfer_count;
        private List<TransferRewardVo> transfer_reward;

        public GameInfoVo getGameinfo() {
            return gameinfo;
        }

        public int getTransfer_count() {
            return transfer_count;
        }

        public List<TransferRewardVo> getTransfer_reward() {
            return transfer_reward;
        }
    }

    /**
     * A reward: c1 the points it costs, c2_more a second cost line, ex_more its extra requirement;
     * rewark_able 1 when the user can apply for it now.
     */
    public static class TransferRewardVo {
        private int index;
        /**
         * The field name is the key it is read from, so keep the spelling rewark_able as it
         * stands.
         */
        private int rewark_able;
        /**
         * Costs come as strings; parse them before comparing with the user's points.
         */
        private String c1;
        private String c2_more;
        private String reward_content;
        private String ex_more;

        public int getIndex() {
            return index;
        }

        public int getRewark_able() {
            return rewark_able;
        }

        public String getC1() {
            return c1;
        }

        public String getC2_more() {
            return c2_more;
        }

        public String getReward_content() {
            return reward_content;
        }

        public String getEx_more() {
            return ex_more;
        }
    }
}
