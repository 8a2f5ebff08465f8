<html><head><meta charset="utf-8"/></head><body><h3>%s</h3><div>%s</div></body></html>
