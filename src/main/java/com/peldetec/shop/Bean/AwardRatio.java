/*
 * Holds reward ratios and two user totals, keeping two ratios as boxed Double and the other three
 * values as strings.
 */
package com.peldetec.shop.Bean;

public class AwardRatio {
    /**
     * teamRewardRatio : 0.1
     * secondRewardRatio : 0.3
     * userIntegral : 0
     * directRewardRatio : 0.7
     * totalTeamPerformance : 0.00
     */

    private Double teamRewardRatio;
    /**
     * Kept as text, so callers must parse it; Double.parseDouble("0.3") gives 0.3, while a null or
     * non-numeric value throws at that call.
     */
    private String secondRewardRatio;

    private String userIntegral;
    /**
     * Boxed, so it is null when never set, and unboxing it into a double then throws
     * NullPointerException.
     */
    private Double directRewardRatio;
    /**
     * Kept as text, so a value such as 0.00 keeps its two decimals exactly as given.
     */
    private String totalTeamPerformance;

    public Double getTeamRewardRatio() {
        return teamRewardRatio;
    }

    public void setTeamRewardRatio(Double teamRewardRatio) {
        this.teamRewardRatio = teamRewardRatio;
    }

    public String getSecondRewardRatio() {
        return secondRewardRatio;
    }

    public void setSecondRewardRatio(String secondRewardRatio) {
        this.secondRewardRatio = secondRewardRatio;
    }

    public String getUserIntegral() {
        return userIntegral;
    }

    public void setUserIntegral(String userIntegral) {
        this.userIntegral = userIntegral;
    }

    public Double getDirectRewardRatio() {
        return directRewardRatio;
    }

    public void setDirectRewardRatio(Double directRewardRatio) {
        this.directRewardRatio = directRewardRatio;
    }

    public String getTotalTeamPerformance() {
        return totalTeamPerformance;
    }

    public void setTotalTeamPerformance(String totalTeamPerformance) {
        this.totalTeamPerformance = totalTeamPerformance;
    }
}
