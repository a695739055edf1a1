package com.example.obs.player.component.data.dto;

import com.example.obs.player.adapter.game.BetTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's plays: each play (father) has its bet groups, and each group its bet types.
 */
public class GameDetailModel {

    public static class BetTypeGroupDTOList {
        private String gameId = "";
        private String fatherId = "";
        private String fatherName = "";
        private boolean hasChildren;
        private List<BetTypeGroups> betTypeGroups = new ArrayList<>();
        private List<BetTypes> betTypes = new ArrayList<>();

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getFatherId() {
            return fatherId;
        }

        public void setFatherId(String fatherId) {
            this.fatherId = fatherId;
        }

        public String getFatherName() {
            return fatherName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public boolean getHasChildren() {
            return hasChildren;
        }

        public void setHasChildren(boolean hasChildren) {
            this.hasChildren = hasChildren;
        }

        public List<BetTypeGroups> getBetTypeGroups() {
            return betTypeGroups;
        }

        public void setBetTypeGroups(List<BetTypeGroups> betTypeGroups) {
            this.betTypeGroups = betTypeGroups;
        }

        /** The play's bet types when it has no groups (hasChildren false). */
        public List<BetTypes> getBetTypes() {
            return betTypes;
        }

        public void setBetTypes(List<BetTypes> betTypes) {
            this.betTypes = betTypes;
        }

        public static class BetTypeGroups {
            private String betTypeGroupId = "";
            private String betTypeGroupName = "";
            /** The most bet types that may be picked together. */
            private int more = -1;
            /** Tab names, joined by the list separator. */
            private String midNames = "";
            /** Odds of the tabs, joined by the list separator. */
            private String oddss = "";
            private int groupType;
            private int groupTypeFinal;
            private List<BetTypes> betTypes = new ArrayList<>();

            public String getBetTypeGroupId() {
                return betTypeGroupId;
            }

            public void setBetTypeGroupId(String betTypeGroupId) {
                this.betTypeGroupId = betTypeGroupId;
            }

            public String getBetTypeGroupName() {
                return betTypeGroupName;
            }

            public void setBetTypeGroupName(String betTypeGroupName) {
                this.betTypeGroupName = betTypeGroupName;
            }

            public int getMore() {
                return more;
            }

            public void setMore(int more) {
                this.more = more;
            }

            public String getMidNames() {
                return midNames;
            }

            public void setMidNames(String midNames) {
                this.midNames = midNames;
            }

            public String getOddss() {
                return oddss;
            }

            public void setOddss(String oddss) {
                this.oddss = oddss;
            }

            public int getGroupType() {
                return groupType;
            }

            public void setGroupType(int groupType) {
                this.groupType = groupType;
            }

            public int getGroupTypeFinal() {
                return groupTypeFinal;
            }

            public void setGroupTypeFinal(int groupTypeFinal) {
                this.groupTypeFinal = groupTypeFinal;
            }

            public List<BetTypes> getBetTypes() {
                return betTypes;
            }

            public void setBetTypes(List<BetTypes> betTypes) {
                this.betTypes = betTypes;
            }
        }
    }
}
