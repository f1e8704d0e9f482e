/*
 * Drives a DrawCanvas through every stamp image of eleven print tools, logging each step. Each
 * entry in tools pairs a stamp drawable with a resource set from IResourceManagerMain. Every entry
 * is a BUTTON that uses DrawCanvas.Tool.print and the tag "debug". runPrintTest walks the list in
 * order and, for each tool, iterates the resource ids held in its ToolButtonParam. For each id it
 * selects that resource on the canvas and then calls Done before moving to the next.
 */
package com.brinenia.tocomail.utils

import com.brinenia.core.android.logging.Logger
import com.brinenia.tocoboxcommon.drawer.DrawCanvas
import com.brinenia.tocoboxcommon.drawer.toolbar.DrawerToolButtonInfo
import com.brinenia.tocoboxcommon.drawer.toolbar.ToolButtonParam
import com.brinenia.tocomail.IResourceManagerMain
import com.brinenia.tocomailmain.R

class DrawCanvasPrintTest(val canvas: DrawCanvas, val resourceManager: IResourceManagerMain) {

    /**
     * The order of this list is the order runPrintTest visits the tools, and each entry's position
     * is the index it logs as tool.
     */
    val tools = listOf(
        DrawerToolButtonInfo(
            R.drawable.drawing_stamp_face,
            -1,
            DrawerToolButtonInfo.ButtonType.BUTTON,
            DrawCanvas.Tool.print,
            ToolButtonParam(resourceManager.drawerStampFace, "debug")
        ),
        DrawerToolButtonInfo(
            R.drawable.box_clothes,
            -1,
            DrawerToolButtonInfo.ButtonType.BUTTON,
            DrawCanvas.Tool.print,
            ToolButtonParam(resourceManager.drawerStampClothes, "debug")
        ),
        DrawerToolButtonInfo(
            R.drawable.drawing_stamp_war,
            -1,
            DrawerToolButtonInfo.ButtonType.BUTTON,
            DrawCanvas.Tool.print,
            ToolButtonParam(resourceManager.drawerStampWar, "debug")
        ),
        DrawerToolButtonInfo(
            R.drawable.drawing_stamp_transport,
            -1,
            DrawerToolButtonInfo.ButtonType.BUTTON,
            DrawCanvas.Tool.print,
            ToolButtonParam(resourceManager.drawerStampTransport, "debug")
        ),
        DrawerToolButtonInfo(
            R.drawable.drawing_stamp_vegetables,
            -1,
            DrawerToolButtonInfo.ButtonType.BUTTON,
            DrawCanvas.Tool.print,
            ToolButtonParam(resourceManager.drawerStampVegetables, "debug")
        ),
        DrawerToolButtonInfo(
            R.drawable.drawing_stamp_kingdom,
            -1,
            DrawerToolButtonInfo.ButtonType.BUTTON,
            DrawCanvas.Tool.print,
            ToolButtonParam(resourceManager.drawerStampKingdom, "debug")
        ),
        DrawerToolButtonInfo(
            R.drawable.drawing_stamp_buildings,
            -1,
            DrawerToolButtonInfo.ButtonType.BUTTON,
            DrawCanvas.Tool.print,
            ToolButtonParam(resourceManager.drawerStampBuildings, "debug")
        ),
        DrawerToolButtonInfo(
            R.drawable.drawing_stamp_geo,
            -1,
            DrawerToolButtonInfo.ButtonType.BUTTON,
            DrawCanvas.Tool.print,
            ToolButtonParam(resourceManager.drawerStampGeo, "debug")
        ),
        DrawerToolButtonInfo(
            R.drawable.drawing_stamp_space,
            -1,
            DrawerToolButtonInfo.ButtonType.BUTTON,
            DrawCanvas.Tool.print,
            ToolButtonParam(resourceManager.drawerStampSpace, "debug")
        ),
        DrawerToolButtonInfo(
            R.drawable.drawing_stamp_animals,
            -1,
            DrawerToolButtonInfo.ButtonType.BUTTON,
            DrawCanvas.Tool.print,
            ToolButtonParam(resourceManager.drawerStampAnimals, "debug")
        ),
        DrawerToolButtonInfo(
            R.drawable.drawing_stamp_figures,
            -1,
            DrawerToolButtonInfo.ButtonType.BUTTON,
            DrawCanvas.Tool.print,
            ToolButtonParam(resourceManager.drawerStampFigures, "debug")
        )
    )

    fun runPrintTest() {

        // forEachIndexed passes the index first, so tool is the list position (0 to 10) and param
        // is the DrawerToolButtonInfo itself, not its ToolButtonParam.
        tools.forEachIndexed { tool, param ->
            Logger.e("runPrintTest: tool = $tool")
            // A null resIds or a null intArray skips that tool with only the tool-level log line.
            // image is the position in the array, and drawerResource is the id handed to the
            // canvas.
            param.mParam.resIds?.intArray?.forEachIndexed { image, drawerResource ->
                Logger.d("runPrintTest: tool = $tool image = $image")

                // The whole button info is passed with one resource id and the flag true for every
                // image.
                canvas.setTool(param, drawerResource, true)
                // Done follows every setTool, so a tool with 5 ids yields 5 setTool/Done pairs in
                // a row.
                canvas.Done()

            }
        }
    }
}
