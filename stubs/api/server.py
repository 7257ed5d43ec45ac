#!/usr/bin/env python3
"""Stand-in for the 球图库 app's backend (the real one can't be had here), for local runs and tests.

Python 3 standard library only. Serves the 22 JSON endpoints the app calls (app/api/AppRepository.kt,
app/async/*.kt) in the envelope app/data/model/ApiCall.java checks: {"code":0,"message":..,"data":{..}};
errors use a non-2xx status with {"code":<status>,"message":<text>,"data":null} (401 when a login is
required and the Bearer token is missing or unknown). State lives in memory, seeded from a JSON data
file (stubs/api/data.json). Placeholder pictures are solid-colour PNGs made here; uploaded custom-order
pictures are kept in memory; both are served under /files/ at URLs built from the request's Host.

    python3 stubs/api/server.py --port 8787 --data stubs/api/data.json   (--port 0 picks a free port)

WeChat login stand-in: a code is "wxcode-<who>" or "wxcode-<who>.<nonce>" (<who>, <nonce>: letters,
digits, "_" or "-", up to 64 each). Each code works once; it maps to openid "wx-<who>", so a later code
for the same <who> signs in to the same account ("wxcode-seed.N" reaches the seeded user).
Payment happens in the mini program, outside the app: nothing here marks an order paid.
"""

import argparse
import base64
import binascii
import copy
import hashlib
import json
import re
import secrets
import struct
import sys
import threading
import traceback
import zlib
from datetime import datetime
from functools import lru_cache
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote_plus, urlsplit

MAX_BODY = 20 * 1024 * 1024
MAX_UPLOAD = 10 * 1024 * 1024
CUSTOM_PRICES = {"single": 1000, "color": 1200}  # fen; the app shows ¥10.00 / ¥12.00

ORDER_DEFAULTS = {
    "outTradeNo": "", "account": "", "nickname": "", "secondLevel": "", "remark": "", "totalAmount": 0,
    "status": "pending", "createTime": "", "payTime": "", "completedAt": "", "completionNote": "",
    "credentialRevisionReason": "", "reviewFailure": None, "completionScreenshots": [], "resultVersions": [],
    "dragonCrystalRequired": False, "dragonCrystalAmount": 0, "dragonCrystalReferencePrice": 0,
    "dragonCrystalNoticeImage": "", "dragonCrystalNoticeNote": "", "dragonCrystalAckAt": "",
    "dragonCrystalReadyAt": "", "clientPlatform": "", "imageIds": [], "gamePassword": "",
}
CUSTOM_DEFAULTS = {
    "outTradeNo": "", "originalUrl": "", "mode": "single", "flowType": "custom", "galleryCode": "",
    "contentColors": [], "borderColor": "", "remark": "", "totalAmount": 0, "payStatus": "pending",
    "workStatus": "waiting_pay", "account": "", "nickname": "", "secondLevel": "", "uploadRemark": "",
    "credentialRevisionReason": "", "resultImages": [], "finalImages": [], "reviewFlowVersion": 1,
    "needsReviewReplacement": False, "dragonCrystalRequired": False, "dragonCrystalAmount": 0,
    "dragonCrystalReferencePrice": 0, "dragonCrystalNoticeImage": "", "dragonCrystalNoticeNote": "",
    "dragonCrystalAckAt": "", "dragonCrystalReadyAt": "", "createTime": "", "payTime": "", "confirmedAt": "",
    "clientPlatform": "", "gamePassword": "", "versions": [], "reviewFailure": None, "adjustment": None,
}
PRIVATE = ("owner", "imageIds", "gamePassword")             # never sent as stored
DETAIL_LEVEL = ("versions", "reviewFailure", "adjustment")  # custom detail: read from data, not data.order


class ApiError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status
        self.message = message


def now():
    return datetime.now().strftime("%Y-%m-%dT%H:%M:%S")


def text(value):
    """A request field as trimmed text ("" for missing/null; numbers become text)."""
    return "" if value is None else str(value).strip()


# ---------------------------------------------------------------- placeholder PNGs

@lru_cache(maxsize=256)
def solid_png(rgb, width, height):
    """A valid truecolour PNG of one colour (filter byte 0 per row, zlib-deflated)."""
    def chunk(kind, payload):
        body = kind + payload
        return struct.pack(">I", len(payload)) + body + struct.pack(">I", zlib.crc32(body) & 0xFFFFFFFF)
    row = b"\x00" + bytes(rgb) * width
    header = struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header)
            + chunk(b"IDAT", zlib.compress(row * height, 9)) + chunk(b"IEND", b""))


def parse_colour(value):
    m = re.fullmatch(r"#?([0-9A-Fa-f]{6})", text(value))
    return tuple(bytes.fromhex(m.group(1))) if m else (0xB0, 0xBE, 0xC5)


def sniff_image(data):
    if data.startswith(b"\xff\xd8\xff"):
        return "image/jpeg", "jpg"
    if data.startswith(b"\x89PNG\r\n\x1a\n"):
        return "image/png", "png"
    if data[:4] == b"RIFF" and data[8:12] == b"WEBP":
        return "image/webp", "webp"
    return None, None


# ---------------------------------------------------------------- state

class Store:
    """All state, guarded by one lock. Orders are kept as stored records; render_* build the JSON."""

    def __init__(self, data):
        self.lock = threading.RLock()
        self.categories = [{"id": text(c["id"]), "name": text(c["name"])} for c in data["categories"]]
        self.images = {}                      # id -> image record (insertion order = listing order)
        self.files = {}                       # name -> ("png", rgb, w, h) | ("raw", content type, bytes)
        for im in data["images"]:
            rec = dict(im, id=text(im["id"]))
            self.images[rec["id"]] = rec
            rgb = parse_colour(im.get("color"))
            self.files["img-%s.png" % rec["id"]] = ("png", rgb, 360, 480)
            self.files["thumb-%s.png" % rec["id"]] = ("png", rgb, 120, 160)
        self.showcase = []
        for item in data.get("showcase", []):
            self.showcase.append({"id": text(item["id"]), "imageUrl": "/files/%s.png" % item["id"]})
            self.files["%s.png" % item["id"]] = ("png", parse_colour(item.get("color")), 240, 320)
        for name, colour in data.get("files", {}).items():
            self.files["%s.png" % name] = ("png", parse_colour(colour), 240, 320)
        self.notice = data.get("notice")
        self.users, self.tokens, self.used_codes = {}, {}, set()
        self.orders, self.custom = {}, {}
        self.seq = 1000
        for u in data.get("users", []):
            user = self.add_user(u["openid"], u.get("nickname", ""), u.get("inviteCode"))
            user["favorites"] = [text(i) for i in u.get("favorites", []) if text(i) in self.images]
            for token in u.get("tokens", []):
                self.tokens[token] = user["openid"]
            for o in u.get("orders", []):
                self.orders[o["id"]] = dict(copy.deepcopy(ORDER_DEFAULTS), **copy.deepcopy(o), owner=user["openid"])
            for o in u.get("customOrders", []):
                self.custom[o["id"]] = dict(copy.deepcopy(CUSTOM_DEFAULTS), **copy.deepcopy(o), owner=user["openid"])

    def next_seq(self):
        self.seq += 1
        return self.seq

    def add_user(self, openid, nickname="", invite_code=None, referred_by=""):
        code = invite_code or hashlib.sha1(openid.encode()).hexdigest()[:6].upper()
        user = {"openid": openid, "nickname": nickname, "inviteCode": code, "referredBy": referred_by,
                "favorites": [], "createdAt": now()}
        self.users[openid] = user
        return user

    def user_for(self, authorization):
        m = re.fullmatch(r"Bearer\s+(\S+)", (authorization or "").strip())
        openid = self.tokens.get(m.group(1)) if m else None
        if openid is None:
            raise ApiError(401, "未登录或登录已失效，请重新使用微信登录")
        return self.users[openid]

    # -- rendering (stored "/files/..." paths are made absolute later, from the request's Host)
    def category_name(self, category_id):
        return next((c["name"] for c in self.categories if c["id"] == category_id), "")

    def render_image(self, rec):
        return {"id": rec["id"], "code": rec.get("code", ""), "name": rec.get("name", ""),
                "categoryId": rec.get("categoryId", ""), "categoryName": self.category_name(rec.get("categoryId")),
                "price": int(rec.get("price", 0)), "thumbUrl": "/files/thumb-%s.png" % rec["id"],
                "originalUrl": "/files/img-%s.png" % rec["id"]}

    def render_order(self, rec):
        out = {"id": rec["id"]}
        out.update((k, copy.deepcopy(v)) for k, v in rec.items() if k not in PRIVATE)
        out["images"] = [self.render_image(self.images[i]) for i in rec["imageIds"] if i in self.images]
        return out

    @staticmethod
    def order_summary(rec):
        return {k: rec[k] for k in ("id", "outTradeNo", "account", "totalAmount", "status", "createTime")}

    @staticmethod
    def render_custom(rec):
        order = {"id": rec["id"]}
        order.update((k, copy.deepcopy(v)) for k, v in rec.items() if k not in PRIVATE + DETAIL_LEVEL)
        # The app counts credentials as present when gamePassword is non-blank: send a mask, not the key.
        order["gamePassword"] = "******" if rec["gamePassword"] else ""
        out = {"order": order}
        out.update({k: copy.deepcopy(rec[k]) for k in DETAIL_LEVEL})
        return out

    @staticmethod
    def custom_summary(rec):
        keys = ("id", "outTradeNo", "originalUrl", "mode", "flowType", "galleryCode", "totalAmount",
                "payStatus", "workStatus", "createTime")
        return {k: rec[k] for k in keys}

    def owned(self, table, order_id, user):
        rec = table.get(order_id)
        if rec is None or rec["owner"] != user["openid"]:
            raise ApiError(404, "订单不存在")
        return rec


# ---------------------------------------------------------------- status rules (as the app's models read them)

def custom_result_images(rec):
    """CustomOrderDetail.getResultImages: resultImages, else the images of the highest versionNo (first on a tie)."""
    if rec["resultImages"]:
        return rec["resultImages"]
    latest = None
    for v in rec["versions"]:
        if latest is None or int(v.get("versionNo", 0)) > int(latest.get("versionNo", 0)):
            latest = v
    return latest.get("images", []) if latest else []


def custom_has_credentials(rec):
    return bool(text(rec["account"]) and text(rec["gamePassword"]))


def custom_awaiting_confirmation(rec):
    """CustomOrderDetail.isAwaitingConfirmation."""
    return (rec["payStatus"] == "paid" and rec["flowType"] != "gallery"
            and rec["workStatus"] == "awaiting_confirmation" and bool(custom_result_images(rec)))


def custom_waiting_for_user(rec):
    """CustomOrderDetail.isWaitingForUser: the states in which the credentials form is shown."""
    work, gallery = rec["workStatus"], rec["flowType"] == "gallery"
    return rec["payStatus"] == "paid" and (
        work == "credentials_revision_required"
        or (work == "credentials_pending" and not gallery)
        or (gallery and work == "processing" and not custom_has_credentials(rec)))


def crystal_step(rec, ready):
    """Dragon crystal: ack is offered while dragonCrystalAckAt is blank; ready after ack, until dragonCrystalReadyAt."""
    if not rec["dragonCrystalRequired"]:
        raise ApiError(409, "该订单无需准备龙晶")
    if ready:
        if not rec["dragonCrystalAckAt"]:
            raise ApiError(409, "请先确认龙晶说明")
        if rec["dragonCrystalReadyAt"]:
            raise ApiError(409, "已标记龙晶准备完成")
        rec["dragonCrystalReadyAt"] = now()
    else:
        if rec["dragonCrystalAckAt"]:
            raise ApiError(409, "已确认龙晶说明")
        rec["dragonCrystalAckAt"] = now()


def read_credentials(body):
    account, password = text(body.get("account")), text(body.get("password"))
    if not account:
        raise ApiError(400, "请输入游戏账号")
    if not password:
        raise ApiError(400, "请输入登录密钥")
    return account, password, text(body.get("nickname")), text(body.get("secondLevel")), text(body.get("remark"))


def int_param(query, name, default, low, high):
    raw = query.get(name, [""])[0].strip()
    if raw == "":
        return default
    try:
        value = int(raw)
    except ValueError:
        raise ApiError(400, "参数 %s 无效" % name)
    if not low <= value <= high:
        raise ApiError(400, "参数 %s 超出范围" % name)
    return value


# ---------------------------------------------------------------- endpoints

ROUTES = []  # (method, compiled path pattern, login required, handler)


def route(method, pattern, login=False):
    def register(fn):
        ROUTES.append((method, re.compile("^" + pattern + "$"), login, fn))
        return fn
    return register


ID = r"(?P<id>[^/]+)"


@route("POST", "/api/auth/app-wechat-login")
def wechat_login(store, req):
    code = text(req.body.get("code"))
    if not code:
        raise ApiError(400, "缺少微信授权码")
    m = re.fullmatch(r"wxcode-([A-Za-z0-9_-]{1,64})(?:\.[A-Za-z0-9_-]{1,64})?", code)
    if not m:
        raise ApiError(400, "微信授权码无效")
    if code in store.used_codes:
        raise ApiError(400, "微信授权码已使用，请重新授权")
    store.used_codes.add(code)
    openid = "wx-" + m.group(1)
    user = store.users.get(openid)
    is_new = user is None
    if is_new:
        referral = text(req.body.get("referralCode"))
        known = any(u["inviteCode"] == referral for u in store.users.values())
        user = store.add_user(openid, referred_by=referral if known else "")
    token = secrets.token_urlsafe(24)
    store.tokens[token] = openid
    return {"token": token, "openid": openid, "inviteCode": user["inviteCode"], "isNewUser": is_new}


@route("GET", "/api/categories")
def categories(store, req):
    out = []
    for c in store.categories:
        count = sum(1 for im in store.images.values() if im.get("categoryId") == c["id"])
        out.append(dict(c, count=count))
    return {"list": out}


@route("GET", "/api/images")
def images(store, req):
    category = req.query.get("categoryId", [""])[0].strip()
    keyword = req.query.get("keyword", [""])[0].strip().lower()
    page = int_param(req.query, "page", 1, 1, 100000)
    size = int_param(req.query, "pageSize", 20, 1, 100)
    found = [im for im in store.images.values()
             if (not category or im.get("categoryId") == category)
             and (not keyword or keyword in im.get("code", "").lower() or keyword in im.get("name", "").lower())]
    chunk = found[(page - 1) * size: page * size]
    return {"list": [store.render_image(im) for im in chunk], "total": len(found), "page": page, "pageSize": size}


@route("GET", "/api/images/" + ID)
def image_detail(store, req):
    rec = store.images.get(req.id)
    if rec is None:
        raise ApiError(404, "图片不存在")
    return {"image": store.render_image(rec)}


@route("GET", "/api/notice")
def notice(store, req):
    return {"notice": copy.deepcopy(store.notice)}


@route("GET", "/api/custom-showcase")
def showcase(store, req):
    page = int_param(req.query, "page", 1, 1, 100000)
    size = int_param(req.query, "pageSize", 18, 1, 100)
    items = store.showcase[(page - 1) * size: page * size]
    return {"list": [dict(i) for i in items], "hasMore": page * size < len(store.showcase),
            "total": len(store.showcase), "page": page, "pageSize": size}


@route("GET", "/api/favorites", login=True)
def favorites(store, req):
    return {"list": [store.render_image(store.images[i]) for i in req.user["favorites"] if i in store.images]}


@route("POST", "/api/favorites/toggle", login=True)
def toggle_favorite(store, req):
    image_id = text(req.body.get("imageId"))
    if not image_id:
        raise ApiError(400, "缺少图片 imageId")
    if image_id not in store.images:
        raise ApiError(404, "图片不存在")
    fav = req.user["favorites"]
    if image_id in fav:
        fav.remove(image_id)
    else:
        fav.insert(0, image_id)
    return {"isFavorite": image_id in fav, "favoriteCount": len(fav)}


@route("GET", "/api/user/stats", login=True)
def user_stats(store, req):
    openid = req.user["openid"]
    return {"orderCount": sum(1 for o in store.orders.values() if o["owner"] == openid),
            "customOrderCount": sum(1 for o in store.custom.values() if o["owner"] == openid),
            "favoriteCount": len(req.user["favorites"]), "unreadCount": 0}


@route("GET", "/api/orders", login=True)
def order_list(store, req):
    mine = [o for o in store.orders.values() if o["owner"] == req.user["openid"]]
    mine.sort(key=lambda o: o["createTime"], reverse=True)
    return {"list": [store.order_summary(o) for o in mine], "total": len(mine)}


@route("GET", "/api/orders/" + ID, login=True)
def order_detail(store, req):
    return {"order": store.render_order(store.owned(store.orders, req.id, req.user))}


@route("POST", "/api/orders", login=True)
def create_order(store, req):
    ids = req.body.get("imageIds")
    if not isinstance(ids, list) or not ids or not all(text(i) for i in ids):
        raise ApiError(400, "请选择要下单的图片")
    ids = [text(i) for i in ids]
    missing = [i for i in ids if i not in store.images]
    if missing:
        raise ApiError(404, "图片不存在或已下架：" + "、".join(missing))
    form = req.body.get("formData") if isinstance(req.body.get("formData"), dict) else {}
    merged = {k: form.get(k, req.body.get(k)) for k in ("account", "password", "nickname", "secondLevel", "remark")}
    account, password, nickname, second, remark = read_credentials(merged)
    seq = store.next_seq()
    stamp = datetime.now()
    rec = dict(copy.deepcopy(ORDER_DEFAULTS), id="o%d" % seq, owner=req.user["openid"],
               outTradeNo="APP%s%04d" % (stamp.strftime("%Y%m%d%H%M%S"), seq % 10000),
               imageIds=ids, account=account, gamePassword=password, nickname=nickname, secondLevel=second,
               remark=remark, totalAmount=sum(int(store.images[i].get("price", 0)) for i in ids),
               status="pending", createTime=stamp.strftime("%Y-%m-%dT%H:%M:%S"),
               clientPlatform=text(req.body.get("clientPlatform")))
    store.orders[rec["id"]] = rec
    return {"orderId": rec["id"], "id": rec["id"], "order": store.render_order(rec)}


@route("POST", "/api/orders/" + ID + "/credentials", login=True)
def order_credentials(store, req):
    rec = store.owned(store.orders, req.id, req.user)
    # OrderDetailLoader shows the credentials form only for status credentials_required.
    if rec["status"] != "credentials_required":
        raise ApiError(409, "当前订单状态无需修改账号资料")
    account, password, nickname, second, remark = read_credentials(req.body)
    rec.update(account=account, gamePassword=password, nickname=nickname, secondLevel=second, remark=remark,
               credentialRevisionReason="", status="processing", credentialsUpdatedAt=now())
    return {"order": store.render_order(rec)}


@route("POST", "/api/orders/" + ID + "/dragon-crystal-(?P<step>ack|ready)", login=True)
def order_crystal(store, req):
    rec = store.owned(store.orders, req.id, req.user)
    crystal_step(rec, req.match.group("step") == "ready")
    return {"order": store.render_order(rec)}


@route("GET", "/api/custom-orders", login=True)
def custom_list(store, req):
    mine = [o for o in store.custom.values() if o["owner"] == req.user["openid"]]
    mine.sort(key=lambda o: o["createTime"], reverse=True)
    return {"list": [store.custom_summary(o) for o in mine], "total": len(mine)}


@route("GET", "/api/custom-orders/" + ID, login=True)
def custom_detail(store, req):
    return store.render_custom(store.owned(store.custom, req.id, req.user))


@route("POST", "/api/custom-orders", login=True)
def create_custom(store, req):
    body = req.body
    mode = text(body.get("mode"))
    if mode not in CUSTOM_PRICES:
        raise ApiError(400, "制作方式无效")
    colours = body.get("contentColors")
    colours = [text(c) for c in colours if text(c)] if isinstance(colours, list) else []
    if mode == "single" and len(colours) != 1:
        raise ApiError(400, "单色/灰白请选择1种内容颜色")
    if mode == "color" and not colours:
        raise ApiError(400, "上色请至少选择1种内容颜色")
    border = text(body.get("borderColor"))
    if not border:
        raise ApiError(400, "请选择边框颜色")
    m = re.fullmatch(r"data:image/[\w.+-]+;base64,(.+)", text(body.get("originalData")), re.S)
    if not m:
        raise ApiError(400, "请先上传1张原图")
    try:
        raw = base64.b64decode(m.group(1), validate=True)
    except (binascii.Error, ValueError):
        raise ApiError(400, "原图数据无效")
    if len(raw) > MAX_UPLOAD:
        raise ApiError(400, "原图过大，请压缩后重新上传")
    content_type, ext = sniff_image(raw)
    if content_type is None:
        raise ApiError(400, "原图数据无效，请上传 JPG 或 PNG 图片")
    seq = store.next_seq()
    name = "upload-%d.%s" % (seq, ext)
    store.files[name] = ("raw", content_type, raw)
    stamp = datetime.now()
    rec = dict(copy.deepcopy(CUSTOM_DEFAULTS), id="c%d" % seq, owner=req.user["openid"],
               outTradeNo="CUS%s%04d" % (stamp.strftime("%Y%m%d%H%M%S"), seq % 10000),
               originalUrl="/files/" + name, mode=mode, contentColors=colours, borderColor=border,
               remark=text(body.get("remark")), totalAmount=CUSTOM_PRICES[mode], payStatus="pending",
               workStatus="waiting_pay", createTime=stamp.strftime("%Y-%m-%dT%H:%M:%S"),
               clientPlatform=text(body.get("clientPlatform")))
    store.custom[rec["id"]] = rec
    return {"orderId": rec["id"], "id": rec["id"], "order": store.render_custom(rec)["order"]}


@route("POST", "/api/custom-orders/" + ID + "/credentials", login=True)
def custom_credentials(store, req):
    rec = store.owned(store.custom, req.id, req.user)
    if not custom_waiting_for_user(rec):
        raise ApiError(409, "当前订单状态无需提交账号资料")
    account, password, nickname, second, remark = read_credentials(req.body)
    rec.update(account=account, gamePassword=password, nickname=nickname, secondLevel=second, uploadRemark=remark,
               credentialRevisionReason="", credentialsUpdatedAt=now(),
               # the gallery flow keeps processing (now with credentials); the custom flow goes to "confirmed"
               workStatus="processing" if rec["flowType"] == "gallery" else "confirmed")
    return store.render_custom(rec)


@route("POST", "/api/custom-orders/" + ID + "/confirm-result", login=True)
def custom_confirm(store, req):
    rec = store.owned(store.custom, req.id, req.user)
    if not custom_awaiting_confirmation(rec):
        raise ApiError(409, "当前订单没有待确认的制作图片")
    # "确认制作图片" (credentials on file) -> confirmed; "确认图片，去填账号密码" -> credentials_pending
    rec.update(workStatus="confirmed" if custom_has_credentials(rec) else "credentials_pending", confirmedAt=now())
    return store.render_custom(rec)


@route("POST", "/api/custom-orders/" + ID + "/dragon-crystal-(?P<step>ack|ready)", login=True)
def custom_crystal(store, req):
    rec = store.owned(store.custom, req.id, req.user)
    crystal_step(rec, req.match.group("step") == "ready")
    return store.render_custom(rec)


# ---------------------------------------------------------------- HTTP

def absolutize(value, base):
    """Turn stored "/files/..." paths into URLs on this server, as the client reached it."""
    if isinstance(value, str):
        return base + value if value.startswith("/files/") else value
    if isinstance(value, list):
        return [absolutize(v, base) for v in value]
    if isinstance(value, dict):
        return {k: absolutize(v, base) for k, v in value.items()}
    return value


class Request:
    def __init__(self, match, query, body, user):
        self.match, self.query, self.body, self.user = match, query, body, user
        self.id = unquote_plus(match.groupdict().get("id") or "")


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "QiutukuStub/1.0"

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def log_message(self, fmt, *args):
        if not self.server.quiet:
            sys.stderr.write("%s %s\n" % (self.log_date_time_string(), fmt % args))

    def send(self, status, content_type, payload):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(payload)))
        if content_type.startswith("image/"):
            self.send_header("Cache-Control", "public, max-age=3600")
        self.end_headers()
        self.wfile.write(payload)

    def send_json(self, status, envelope):
        payload = json.dumps(envelope, ensure_ascii=False).encode("utf-8")
        self.send(status, "application/json; charset=utf-8", payload)

    def read_body(self):
        if "chunked" in self.headers.get("Transfer-Encoding", "").lower():
            parts, total = [], 0
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline() not in (b"\r\n", b"\n", b""):
                        pass
                    break
                total += size
                if total > MAX_BODY:
                    self.close_connection = True
                    raise ApiError(413, "请求内容过大")
                parts.append(self.rfile.read(size))
                self.rfile.readline()
            return b"".join(parts)
        length = int(self.headers.get("Content-Length") or 0)
        if length > MAX_BODY:
            self.close_connection = True
            raise ApiError(413, "请求内容过大")
        return self.rfile.read(length) if length > 0 else b""

    def serve_file(self, name):
        entry = self.server.store.files.get(name)
        if entry is None:
            return self.send_json(404, {"code": 404, "message": "文件不存在", "data": None})
        if entry[0] == "png":
            return self.send(200, "image/png", solid_png(*entry[1:]))
        return self.send(200, entry[1], entry[2])

    def dispatch(self, method):
        store = self.server.store
        parts = urlsplit(self.path)
        try:
            raw = self.read_body() if method == "POST" else b""
            if method == "GET" and parts.path.startswith("/files/"):
                return self.serve_file(parts.path[len("/files/"):])
            hits = [(m, rx.match(parts.path), login, fn) for m, rx, login, fn in ROUTES]
            hits = [h for h in hits if h[1]]
            hit = next((h for h in hits if h[0] == method), None)
            if hit is None:
                raise ApiError(405, "请求方法不支持") if hits else ApiError(404, "接口不存在")
            _, match, login, fn = hit
            body = {}
            if method == "POST" and raw.strip():
                try:
                    body = json.loads(raw.decode("utf-8"))
                except (UnicodeDecodeError, ValueError):
                    raise ApiError(400, "请求格式错误")
                if not isinstance(body, dict):
                    raise ApiError(400, "请求格式错误")
            with store.lock:
                user = store.user_for(self.headers.get("Authorization")) if login else None
                data = fn(store, Request(match, parse_qs(parts.query, keep_blank_values=True), body, user))
                base = "http://" + (self.headers.get("Host") or "%s:%d" % self.server.server_address[:2])
                envelope = {"code": 0, "message": "ok", "data": absolutize(data, base)}
            self.send_json(200, envelope)
        except ApiError as e:
            self.send_json(e.status, {"code": e.status, "message": e.message, "data": None})
        except (ConnectionError, BrokenPipeError):
            self.close_connection = True
        except Exception:
            traceback.print_exc()
            self.close_connection = True
            self.send_json(500, {"code": 500, "message": "服务器内部错误", "data": None})


class Server(ThreadingHTTPServer):
    daemon_threads = True
    request_queue_size = 64  # the app loads many thumbnails at once


def main(argv=None):
    parser = argparse.ArgumentParser(description="Stand-in for the 球图库 app's backend (in-memory, seeded).")
    parser.add_argument("--port", type=int, default=8787, help="port on 127.0.0.1 (0 = any free port)")
    parser.add_argument("--data", default=__file__.rsplit("/", 1)[0] + "/data.json" if "/" in __file__ else "data.json",
                        help="seed data JSON file (default: data.json next to this script)")
    parser.add_argument("--quiet", action="store_true", help="don't log requests to stderr")
    args = parser.parse_args(argv)
    try:
        with open(args.data, encoding="utf-8") as f:
            store = Store(json.load(f))
    except (OSError, ValueError, KeyError, TypeError) as e:
        parser.error("cannot load data file %s: %r" % (args.data, e))
    server = Server(("127.0.0.1", args.port), Handler)
    server.store, server.quiet = store, args.quiet
    print("listening on 127.0.0.1:%d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
