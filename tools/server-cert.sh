#!/usr/bin/env bash
# Makes the certificate the server stand-in uses for api.example (server.p12) and a trust store
# with it (trust.p12) under the build directory; run by Maven before the tests.
set -euo pipefail
OUT=$1; PASS=changeit
mkdir -p "$OUT"; rm -f "$OUT/server.p12" "$OUT/trust.p12" "$OUT/server.cer"
keytool -genkeypair -alias api -keyalg RSA -keysize 2048 -dname CN=api.example -ext SAN=dns:api.example \
  -validity 3650 -storetype PKCS12 -keystore "$OUT/server.p12" -storepass $PASS -keypass $PASS >/dev/null 2>&1
keytool -exportcert -alias api -keystore "$OUT/server.p12" -storepass $PASS -file "$OUT/server.cer" >/dev/null 2>&1
keytool -importcert -noprompt -alias api -file "$OUT/server.cer" -storetype PKCS12 -keystore "$OUT/trust.p12" -storepass $PASS >/dev/null 2>&1
