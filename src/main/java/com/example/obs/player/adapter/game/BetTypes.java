package com.example.obs.player.adapter.game;

import com.example.obs.player.component.data.dto.GameDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One bet type of a group: what is bet on (content), its name and odds, and whether it is picked.
 * Number boards keep their generated numbers in betTypeGroups or betTypes of one holder entry.
 */
public class BetTypes {
    public boolean select;
    /** A placeholder that only keeps a cell of the grid free. */
    public boolean hidden;
    private String betTypeContent = "";
    private String betTypeName = "";
    private String dynamicOdds = "";
    private String betTypeId = "";
    private String betTypeGroupId = "";
    private String propertyJson = "";
    private int sort;
    private List<GameDetailModel.BetTypeGroupDTOList.BetTypeGroups> betTypeGroups = new ArrayList<>();
    private List<BetTypes> betTypes = new ArrayList<>();

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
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

    public String getDynamicOdds() {
        return dynamicOdds;
    }

    public void setDynamicOdds(String dynamicOdds) {
        this.dynamicOdds = dynamicOdds;
    }

    public String getBetTypeId() {
        return betTypeId;
    }

    public void setBetTypeId(String betTypeId) {
        this.betTypeId = betTypeId;
    }

    public String getBetTypeGroupId() {
        return betTypeGroupId;
    }

    public void setBetTypeGroupId(String betTypeGroupId) {
        this.betTypeGroupId = betTypeGroupId;
    }

    public String getPropertyJson() {
        return propertyJson;
    }

    public void setPropertyJson(String propertyJson) {
        this.propertyJson = propertyJson;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<GameDetailModel.BetTypeGroupDTOList.BetTypeGroups> getBetTypeGroups() {
        return betTypeGroups;
    }

    public void setBetTypeGroups(List<GameDetailModel.BetTypeGroupDTOList.BetTypeGroups> betTypeGroups) {
        this.betTypeGroups = betTypeGroups;
    }

    public List<BetTypes> getBetTypes() {
        return betTypes;
    }

    public void setBetTypes(List<BetTypes> betTypes) {
        this.betTypes = betTypes;
    }
}
