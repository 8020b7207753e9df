/*
 * Holder of a member's corporation name, a year string, order counts and role list, with two
 * nested holders and a role lookup. hasRole scans the membership list by substring, and toString
 * prints all four fields.
 */
package com.zalsatro.b2b.bean;

import com.zalsatro.b2b.util.ToastUtils;

import java.util.List;

public class MemberInfo {
    private String corpName;
    private String retTYear;
    private OrderCountInfo orderCount;
    private List<RoleInfo> membership;

    @Override
    public String toString() {
        return "MemberInfo{" +
                "corpName='" + corpName + '\'' +
                ", retTYear='" + retTYear + '\'' +
                ", orderCount=" + orderCount +
                ", membership=" + membership +
                '}';
    }

    public String getCorpName() {
        return corpName;
    }

    public OrderCountInfo getOrderCount() {
        return orderCount;
    }

    public List<RoleInfo> getMembership() {
        return membership;
    }

    /**
     * Returns true at the first role whose name contains roleName as a substring, so "admin"
     * matches both "admin" and "superadmin"; returns false when ToastUtils.isEmpty reports the
     * list empty or no name matches.
     */
    public boolean hasRole(String roleName) {
        List<RoleInfo> roleList = getMembership();
        if (!ToastUtils.isEmpty(roleList)) {
            for (RoleInfo roleInfo : roleList) {
                if (roleInfo.getRole_name().contains(roleName)) return true;
            }
        }
        return false;
    }

    /**
     * Four int counters read through getters; any count never set reads as 0.
     */
    public static class OrderCountInfo {
        private int waitpayCount;
        private int waitSippingCount;
        private int waitReceiptCount;
        private int refundCount;

        public int getWaitpayCount() {
            return waitpayCount;
        }

        public int getWaitSippingCount() {
            return waitSippingCount;
        }

        public int getWaitReceiptCount() {
            return waitReceiptCount;
        }

        public int getRefundCount() {
            return refundCount;
        }
    }

    /**
     * One role: the name that hasRole matches against, and an int id.
     */
    public static class RoleInfo {
        private String role_name;
        private int Role_id;

        public int getRole_id() {
            return Role_id;
        }

        public String getRole_name() {
            return role_name;
        }
    }
}
