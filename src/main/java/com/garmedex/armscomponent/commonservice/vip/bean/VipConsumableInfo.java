/*
 * Mutable holder for one consumable function's allowance: its function name, display name and
 * description, and a count with its maximum. Only funcName, count and maxCount can be read back;
 * the name and description have setters only.
 */
package com.garmedex.armscomponent.commonservice.vip.bean;

public class VipConsumableInfo {

    private String funcName;
    private String consumableName;
    private String consumableDesc;
    /**
     * count and maxCount are plain ints with no bounds checks here, so any comparison between them
     * is up to the caller.
     */
    private int count;
    private int maxCount;

    public String getFuncName() {
        return funcName;
    }

    public int getCount() {
        return count;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setConsumableName(String consumableName) {
        this.consumableName = consumableName;
    }

    public void setConsumableDesc(String consumableDesc) {
        this.consumableDesc = consumableDesc;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
