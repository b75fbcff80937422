[
{"name": "ac_title_bar", "type": "Label", "left": 0, "top": 0, "width": 100, "height": 10},
{"name": "listview1", "type": "ListView", "left": 0, "top": 10, "width": 100, "height": 90}
]
