[
{"name": "horizontalscrollview1", "type": "HorizontalScrollView", "left": 0, "top": 0, "width": 100, "height": 100}
]
