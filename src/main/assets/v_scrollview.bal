[
{"name": "scrollview1", "type": "ScrollView", "left": 0, "top": 0, "width": 100, "height": 100}
]
