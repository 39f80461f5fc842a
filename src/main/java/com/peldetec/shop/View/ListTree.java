package com.peldetec.shop.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree of rows for ListTreeAdapter. Nodes keep their data, row layout and expand state; the
 * "plane index" of a node is its position among the visible rows (roots, and the children of
 * expanded nodes, in tree order).
 */
public class ListTree {
    private final List<TreeNode> roots = new ArrayList<>();

    /**
     * Adds a node as the last child of parent (a root when parent is null) and returns it.
     * Children of a collapsed parent stay hidden until it is expanded.
     */
    public TreeNode addNode(TreeNode parent, Object data, boolean isRealName, int layoutResId) {
        TreeNode node = new TreeNode(data, isRealName, layoutResId);
        if (parent == null) {
            roots.add(node);
        } else {
            parent.children.add(node);
        }
        return node;
    }

    /**
     * Number of visible rows.
     */
    public int size() {
        return visible().size();
    }

    public TreeNode getNodeByPlaneIndex(int index) {
        return visible().get(index);
    }

    public int getNodePlaneIndex(TreeNode node) {
        return visible().indexOf(node);
    }

    /**
     * Expands the node at planeIndex; returns how many rows became visible below it.
     */
    public int expandNode(int planeIndex) {
        TreeNode node = getNodeByPlaneIndex(planeIndex);
        node.expand = true;
        return countVisible(node.children);
    }

    /**
     * Collapses the node at planeIndex; returns how many rows below it were hidden.
     */
    public int collapseNode(int planeIndex) {
        TreeNode node = getNodeByPlaneIndex(planeIndex);
        int count = countVisible(node.children);
        node.expand = false;
        return count;
    }

    private List<TreeNode> visible() {
        List<TreeNode> list = new ArrayList<>();
        addVisible(roots, list);
        return list;
    }

    private static void addVisible(List<TreeNode> nodes, List<TreeNode> out) {
        for (TreeNode node : nodes) {
            out.add(node);
            if (node.expand) {
                addVisible(node.children, out);
            }
        }
    }

    private static int countVisible(List<TreeNode> nodes) {
        List<TreeNode> list = new ArrayList<>();
        addVisible(nodes, list);
        return list.size();
    }

    public static class TreeNode {
        private final List<TreeNode> children = new ArrayList<>();
        private final Object data;
        private final boolean realName;
        private final int layoutResId;
        private boolean expand;
        private boolean loadDataFinished;

        TreeNode(Object data, boolean realName, int layoutResId) {
            this.data = data;
            this.realName = realName;
            this.layoutResId = layoutResId;
        }

        public Object getData() {
            return data;
        }

        public boolean isRealName() {
            return realName;
        }

        public int getLayoutResId() {
            return layoutResId;
        }

        public boolean isExpand() {
            return expand;
        }

        public boolean isLoadDataFinished() {
            return loadDataFinished;
        }

        public void setLoadDataFinished(boolean loadDataFinished) {
            this.loadDataFinished = loadDataFinished;
        }
    }
}
