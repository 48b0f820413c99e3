/*
 * Holds one node of a text tree: its display text and its child nodes.
 */
package data.tree;

import java.util.List;

public class TreeNode {

    /** 文字内容 */

    public CharSequence text;

    /** 子节点 */

    public List<TreeNode> children;

    public TreeNode(CharSequence text, List<TreeNode> children) {
        this.text = text;
        this.children = children;
    }
}
