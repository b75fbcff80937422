[
{"name": "ac_title_bar", "type": "Label", "left": 0, "top": 0, "width": 100, "height": 8},
{"name": "panel_preview", "type": "Panel", "left": 0, "top": 10, "width": 100, "height": 44},
{"name": "edit_tools_scroll", "type": "ScrollView", "left": 0, "top": 54, "width": 100, "height": 46}
]
