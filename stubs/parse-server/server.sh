#!/bin/bash
# The real parse-server npm package (9.10.0, package.json), run locally for the score board on
# PostgreSQL 15: http://127.0.0.1:1337/parse, app id and client key as the app gives them (config.json).
#   bash server.sh start | stop | run CMD...   (run: start, CMD, stop; exits with CMD's status)
# Rows by hand (class LeaderBoard):
#   curl -X POST -H 'X-Parse-Application-Id: YOUR_PARSE_APPLICATION_ID' \
#     -H 'X-Parse-Client-Key: YOUR_PARSE_CLIENT_KEY' -H 'Content-Type: application/json' \
#     -d '{"userName":"p1","userScore":40}' http://127.0.0.1:1337/parse/classes/LeaderBoard
set -e
cd "$(dirname "$0")"
STATE=${TMPDIR:-/tmp}/parse-server-1337
URL=http://127.0.0.1:1337/parse
APP=YOUR_PARSE_APPLICATION_ID

# A pid is alive if it exists and is no zombie.
alive() { [ -n "$1" ] && ps -o stat= -p "$1" | grep -qv Z; }
sql() { (cd / && runuser -u postgres -- psql -qtAc "$1"); }

start() {
	mkdir -p "$STATE"
	[ -d node_modules ] || npm ci --no-audit --no-fund
	command -v pg_ctlcluster >/dev/null || { apt-get update && apt-get install -y postgresql; }
	[ -d /etc/postgresql/15/main ] || pg_createcluster 15 main
	pg_ctlcluster 15 main status >/dev/null || { pg_ctlcluster 15 main start; touch "$STATE/pg-started"; }
	for i in $(seq 60); do pg_isready -q -h 127.0.0.1 && break; sleep 0.5; done
	[ "$(sql "SELECT 1 FROM pg_roles WHERE rolname = 'parse'")" = 1 ] || sql "CREATE ROLE parse LOGIN PASSWORD 'parse'"
	[ "$(sql "SELECT 1 FROM pg_database WHERE datname = 'parse'")" = 1 ] || sql "CREATE DATABASE parse OWNER parse"
	alive "$(cat "$STATE/pid" 2>/dev/null)" && return
	PARSE_SERVER_LOGS_FOLDER="$STATE/logs" node_modules/.bin/parse-server config.json >"$STATE/log" 2>&1 &
	echo $! >"$STATE/pid"
	until curl -sf "$URL/health" >/dev/null; do
		alive $! || { cat "$STATE/log"; return 1; }
		sleep 0.5
	done
	# Only the master key creates a class; with it present, clients add rows and query.
	local master=$(node -p 'require("./config.json").masterKey')
	local h=(-H "X-Parse-Application-Id: $APP" -H "X-Parse-Master-Key: $master")
	curl -sf "${h[@]}" "$URL/schemas/LeaderBoard" >/dev/null ||
		curl -sf "${h[@]}" -H 'Content-Type: application/json' -o /dev/null "$URL/schemas/LeaderBoard" \
			-d '{"fields": {"userName": {"type": "String"}, "userScore": {"type": "Number"}}}'
}

stop() {
	local pid=$(cat "$STATE/pid" 2>/dev/null)
	if alive "$pid"; then
		kill "$pid"
		while alive "$pid"; do sleep 0.2; done
	fi
	rm -f "$STATE/pid"
	[ ! -f "$STATE/pg-started" ] || { pg_ctlcluster 15 main stop; rm "$STATE/pg-started"; }
}

case "$1" in
start) start ;;
stop) stop ;;
run) shift; trap stop EXIT; trap 'exit 1' INT TERM; start; set +e; cd "$OLDPWD"; "$@"; exit $? ;;
*) echo "usage: $0 start | stop | run CMD..." >&2; exit 2 ;;
esac
