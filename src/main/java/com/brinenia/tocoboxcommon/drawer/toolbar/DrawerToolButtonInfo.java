/*
 * Describes one toolbar button: its icon and optional colour layer, how a click changes its check
 * state, and the tool, action, parameter or child buttons it carries. Each constructor sets the
 * type, icon, colour and tool, and the variants add an action, child buttons or a parameter.
 */
package com.brinenia.tocoboxcommon.drawer.toolbar;

import com.brinenia.tocoboxcommon.drawer.DrawCanvas;

public class DrawerToolButtonInfo {

    public enum ButtonType {
        BUTTON, ACTION_NOW, CHECK, RADIO, GROUP
    }

    public enum ToolAction {
        BACK, CLEAR_ALL, WITH_PARAM, PAPER_CAMERA, PAPER_GALLERY;
    }

    public ButtonType mButtonType = ButtonType.BUTTON;
    public int mDrawableResId = -1;
    /**
     * -1 means the button has no tinted colour layer; DrawerToolButton.setColor checks for this
     * value.
     */
    public int mColorDrawableResId = -1;
    /**
     * DrawerToolbarClassic compares this field with the selected tool to decide which button
     * starts checked. A camera tool is skipped when there is no camera hardware.
     */
    public DrawCanvas.Tool mTool = null;
    public ToolButtonParam mParam;
    public DrawerToolButtonInfo[] mChildToolbar;
    public ToolAction mToolAction = null;

    public DrawerToolButtonInfo(int iconResId, int colorResId, ButtonType type, DrawCanvas.Tool tool) {
        mButtonType = type;
        mDrawableResId = iconResId;
        mColorDrawableResId = colorResId;
        mTool = tool;
    }

    public DrawerToolButtonInfo(int iconResId, int colorResId, ButtonType type, DrawCanvas.Tool tool, ToolAction toolAction) {
        this(iconResId, colorResId, type, tool);
        mToolAction = toolAction;
    }

    public DrawerToolButtonInfo(int iconResId, int colorResId, ButtonType type, DrawCanvas.Tool tool, DrawerToolButtonInfo[] childInfo) {
        this(iconResId, colorResId, type, tool);
        mChildToolbar = childInfo;
    }

    /**
     * Any button that carries a parameter is marked as a WITH_PARAM action.
     */
    public DrawerToolButtonInfo(int iconResId, int colorResId, ButtonType type, DrawCanvas.Tool tool, ToolButtonParam param) {
        this(iconResId, colorResId, type, tool);
        mToolAction = ToolAction.WITH_PARAM;
        mParam = param;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DrawerToolButtonInfo{");
        if (mTool != null) {
            sb.append("mTool=");
            sb.append(mTool.name());
            sb.append(";");
        }
        if (mToolAction != null) {
            sb.append("mToolAction=");
            sb.append(mToolAction.name());
            sb.append(";");
        }
        if (mParam != null) {
            sb.append("params=");
            sb.append(mParam);
            sb.append(";");
        }
        sb.append("};");
        return sb.toString();
    }
}
