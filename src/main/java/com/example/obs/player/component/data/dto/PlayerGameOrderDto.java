package com.example.obs.player.component.data.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * An order as it is placed: one game issue and its bet lines (byteTypeList).
 */
public class PlayerGameOrderDto {
    private OrderArrBean orderArr;

    public OrderArrBean getOrderArr() {
        return orderArr;
    }

    public void setOrderArr(OrderArrBean orderArr) {
        this.orderArr = orderArr;
    }

    public static class OrderArrBean {
        private String gameId;
        private String gameName;
        private String betTypeGroupId;
        private String gameIssue;
        private List<ProductListBean> byteTypeList = new ArrayList<>();
        private List<String> betFeatureList;

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getBetTypeGroupId() {
            return betTypeGroupId;
        }

        public void setBetTypeGroupId(String betTypeGroupId) {
            this.betTypeGroupId = betTypeGroupId;
        }

        public String getGameIssue() {
            return gameIssue;
        }

        public void setGameIssue(String gameIssue) {
            this.gameIssue = gameIssue;
        }

        public List<ProductListBean> getByteTypeList() {
            return byteTypeList;
        }

        public void setByteTypeList(List<ProductListBean> byteTypeList) {
            this.byteTypeList = byteTypeList;
        }

        public List<String> getBetFeatureList() {
            return betFeatureList;
        }

        public void setBetFeatureList(List<String> betFeatureList) {
            this.betFeatureList = betFeatureList;
        }

        /**
         * One bet line: what is bet on, how many bets it makes and what it costs in all.
         */
        public static class ProductListBean {
            private String fatherName;
            private String betTypeGroupId;
            private String betTypeGroupName;
            private String odds;
            private int betNum;
            /** Gold for all betNum bets. */
            private String payMoney;
            private String betTypeId;
            private String betTypeContent;
            private String betTypeName;
            /** The same in the shown currency. */
            private String price;
            /** How many times the line is placed. */
            public int mMultiple = 1;

            public String getFatherName() {
                return fatherName;
            }

            public void setFatherName(String fatherName) {
                this.fatherName = fatherName;
            }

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

            public String getOdds() {
                return odds;
            }

            public void setOdds(String odds) {
                this.odds = odds;
            }

            public int getBetNum() {
                return betNum;
            }

            public void setBetNum(int betNum) {
                this.betNum = betNum;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(String payMoney) {
                this.payMoney = payMoney;
            }

            public String getBetTypeId() {
                return betTypeId;
            }

            public void setBetTypeId(String betTypeId) {
                this.betTypeId = betTypeId;
            }

            public String getBetTypeContent() {
                return betTypeContent;
            }

            public void setBetTypeContent(String betTypeContent) {
                this.betTypeContent = betTypeContent;
            }

            public String getBetTypeName() {
                return betTypeName;
            }

            public void setBetTypeName(String betTypeName) {
                this.betTypeName = betTypeName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
